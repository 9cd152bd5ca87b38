/*
 * Fixed values used by the client: server host and port, login client identity, API version,
 * multipart boundary and the home-folder sentinel.
 */
package com.c.filesync;

/*---常量类---*/
public final class Constants
{
	public static final String serverAddress = "api.filestore.example:8000";
	
	public static final String clientPrefix = "lsa-";
	
	public static final String clientName = "kmsAndroid";
	
	public static final String apiVersion = "2";
	
	public static final String clientVersion = "1.2";
	
	public static final String boundary = "----------------xLivE_boUndarY_$";
	
	public static final String appTag = "lsa";
	
	//云盘里用"__HOME__"标示个人文件夹
	public static final String homeFolderId = "__HOME__";
}
