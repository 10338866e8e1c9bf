/*
 * Outcome that a load task's doInBackground hands to its onPostExecute.
 */
package olla.mobile.sevendaysjournal.model;

/**
 * How a load task ended.
 */
public enum TaskStatus {
    OK,
    ERROR
}
