/*
 * Holds the app id and service endpoints as public, mutable static strings.
 */
package com.blueware.rpm.app;

/**
 * @描述 App配置文件，所有的系统路径字段都在这里<br>
 */
public class APPConfig {
	/**
	 * @描述 微信AppId
	 */
	public static String WX_APP_ID = "YOUR_WX_APP_ID";
	/**
	 * @描	述： 服务器路径
	 */
	public static String SERVERBASE =	"https://server.example/";
	public static String LOGIN ="https://account.example/account/api/login.do";
	/**
	 * @描	述： 注册页面
	 */
	public static String REGISTER ="https://account.example/account/register";
	/**
	 * OVERVIEW and OVERVIEWCOUNT are concatenated once, when the class initializes, so later
	 * changes to SERVERBASE do not reach them.
	 */
	public static String OVERVIEW = SERVERBASE + "tpm/api/";
	public static String OVERVIEWCOUNT = SERVERBASE + "tpm/account/";

}
