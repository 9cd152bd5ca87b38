package com.c.filesync;

/*---登陆状态---*/
public enum LoginState
{
	UNLOGIN, //未登陆
	LOGINNET, //网络登陆
	LOGINLOCAL, //本地登陆
	LOGOUT; //登出
}
