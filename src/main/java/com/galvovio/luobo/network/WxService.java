/*
 * Retrofit interface for the weixin host, created by ApiHelper.init; it declares no request
 * methods.
 */
package com.galvovio.luobo.network;

public interface WxService {
}
