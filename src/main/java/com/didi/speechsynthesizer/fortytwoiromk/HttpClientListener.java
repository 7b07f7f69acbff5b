package com.didi.speechsynthesizer.fortytwoiromk;

/**
 * 网络请求的监听，由调用方传给 ProxyHttpClient
 */
public interface HttpClientListener {
}
