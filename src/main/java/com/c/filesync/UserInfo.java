/*
 * Plain holder for a server address, user name and password.
 */
package com.c.filesync;

public final class UserInfo {
	public String serverUrl;
	public String username;
	public String password;
}
