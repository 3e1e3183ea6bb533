/*
 * Shared constants for the network layer: page codes the server returns in its status block,
 * progress and error dialog texts, endpoint URLs, and the JSON field names used to parse
 * responses.
 */
package com.pelmetor.skpa.utils;

public class AppConstants {

	
	//status code
	public static final int CODE_GET_PLACES=100;
	public static final int CODE_GET_STUDIOS=200;
	public static final int CODE_GET_SEARCH=300;
	//Message
	public static final String MESSAGE_REGISTER="Registering...";
	public static final String MESSAGE_UPLOADING="Uploading...";
	public static final String MESSAGE_LOADING="Loading...";
	public static final String MESSAGE_ERROR="Could not load, please try again.";
	
	// URL links
	public static final String URL_GET_PLACES="http://api.studio-directory.example/getPlaceList.php";
	public static final String URL_GET_STUDIO="http://api.studio-directory.example/getStudios.php";
	public static final String URL_GET_SEARCH="http://api.studio-directory.example/search.php";
	public static final String URL_GET_PUSH="http://api.studio-directory.example/getPush.php";

	// KEYS
	public static String KEY_STATUS = "status";
	public static String KEY_CODE = "code";
	public static String KEY_MESSAGE = "message";
	public static String KEY_DATA = "data";
	public static String KEY_NAME = "name";
	public static String KEY_PAGECODE = "pagecode";
	public static String KEY_ADDRESS = "address";
	public static String KEY_PLACE = "place";
	public static String KEY_POSITION = "position";
	public static String KEY_STUDIO = "studio";
	public static String KEY_OWNER = "owner";
	public static String KEY_PHONE1 = "phone1";
	public static String KEY_PHONE2 = "phone2";
	public static String KEY_EMAIL = "email";
	public static String KEY_TYPE = "type";
	public static String KEY_OCCASSION = "occassion";
	public static String KEY_KEYWORD = "keyword";
	public static String KEY_URL = "url";
	/**
	 * These are non-final and not initialised here, so they hold null or 0 until other code
	 * assigns them.
	 */
	public static String PARAM_PLACE;
	public static String PARAM_TYPE;
	public static String PARAM_OCCASSION;
	public static String PARAM_KEYWORD;
	public static int PARAM_CODE;

}
