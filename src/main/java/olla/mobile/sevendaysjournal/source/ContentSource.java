/*
 * Contract for loaders that return the whole content as text or throw AppException.
 */
package olla.mobile.sevendaysjournal.source;

import olla.mobile.sevendaysjournal.exception.AppException;

public interface ContentSource
{
  String load()
    throws AppException;
}
