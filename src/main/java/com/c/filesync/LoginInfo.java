/*
 * Holds one user's session fields, defaulting to empty strings and the UNLOGIN state. It renders
 * them either as a JSON-like string with single quotes or as bare XML elements. All accessors are
 * private.
 */
package com.c.filesync;

import cn.wps.livespace.fs.FSUtil;

public final class LoginInfo extends SqlLiteral
{
	private String userId = "";
	private String userName = ""; //用户名
	private String password = ""; //密码
	private String token = "";
	/**
	 * Remains UNLOGIN until setStatus is called.
	 */
	private LoginState status = LoginState.UNLOGIN;
	private String email = "";
	private String emailStatus = "";
	private String addType = "";
	
	private String getUserName()
	{
		return userName;
	}

	private void setUserName(String userName)
	{
		this.userName = userName;
	}

	private String getPassword()
	{
		return password;
	}

	private void setPassword(String password)
	{
		this.password = password;
	}

	private String getToken()
	{
		return token;
	}

	private void setToken(String token)
	{
		this.token = token;
	}

	private LoginState getStatus()
	{
		return status;
	}

	private void setStatus(LoginState status)
	{
		this.status = status;
	}

	private String getUserId()
	{
		return userId;
	}

	private void setUserId(String userId)
	{
		this.userId = userId;
	}
	
	private String getEmail() {
		return email;
	}

	private void setEmail(String email) {
		this.email = email;
	}

	private String getEmailStatus() {
		return emailStatus;
	}

	private void setEmailStatus(String emailStatus) {
		this.emailStatus = emailStatus;
	}

	private String getAddType() {
		return addType;
	}

	private void setAddType(String addType) {
		this.addType = addType;
	}

	private String toJsonString()
	{
		StringBuffer sb = new StringBuffer();
		// Only userName and password go through quote; the other values are wrapped in single
		// quotes directly. email is not included in either rendering, and status is written as its
		// enum constant name.
		sb.append("{")
			.append("'userId':'").append(userId).append("',")
			.append("'userName':").append(quote(userName)).append(",")
			.append("'password':").append(quote(password)).append(",")
			.append("'token':'").append(token).append("',")
			.append("'emailStatus':'").append(emailStatus).append("',")
			.append("'addType':'").append(addType).append("',")
			.append("'status':'").append(status).append("'")
			.append("}");
		return sb.toString();
	}
	
	//把登陆信息生成为xml串
	private String toXmlString() //暂时没用上
	{
		StringBuffer sb = new StringBuffer();
		// The password passes through FSUtil.a here, whereas toJsonString uses quote. The elements
		// have no enclosing root element.
		sb.append("<userId>").append(userId).append("</userId>")
				.append("<userName>").append(userName).append("</userName>")
				.append("<password>").append(FSUtil.a(password)).append("</password>")
				.append("<token>").append(token).append("</token>")
				.append("<emailStatus>").append(emailStatus).append("</emailStatus>")
				.append("<addType>").append(addType).append("</addType>")
				.append("<status>").append(status).append("</status>");
		return sb.toString();
	}
}
