/*
 * Callback contract for reporting the result of a connection-card registration. Five methods
 * signal distinct non-success states without data, while success passes an IMEI that may be null.
 */
package com.valdalor.mowercontrollerlibrary.mower.connect

interface OnConnectRegistrationListener {
	
	/**
	 * 未连接连接卡
	 */
	fun onConnectRegistrationNoConnect()
	
	/**
	 * 连接卡已经满员（未分配的没有）
	 */
	fun onConnectRegistrationFull()
	
	/**
	 * 连接卡正在处理中
	 */
	fun onConnectRegistrationBusy()
	
	/**
	 * 连接卡正在进行中
	 */
	fun onConnectRegistrationProgress()
	
	/**
	 * 注册失败
	 */
	fun onConnectRegistrationFailed()
	
	/**
	 * 注册成功
	 * @param connectImei 连接IMEI
	 */
	fun onConnectRegistrationSuccess(connectImei : String?)
}
