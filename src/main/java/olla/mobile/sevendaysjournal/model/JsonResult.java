/*
 * Holds a status code, a total count and a list of articles in public fields.
 */
package olla.mobile.sevendaysjournal.model;

import java.util.ArrayList;

import olla.mobile.sevendaysjournal.database.Article;

public class JsonResult {

	public int status;
	public long total;
	public ArrayList<Article> results;
}
