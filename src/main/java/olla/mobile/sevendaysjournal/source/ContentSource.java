package olla.mobile.sevendaysjournal.source;

import olla.mobile.sevendaysjournal.exception.AppException;

/**
 * Returns the whole content as text, or throws AppException carrying a user-facing message.
 */
public abstract interface ContentSource
{
  public abstract String load()
    throws AppException;
}
