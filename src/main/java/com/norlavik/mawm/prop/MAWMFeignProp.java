/*
 * Holds client settings bound from properties under the mawm prefix: a base URL, a log level
 * string, retry settings and timeout settings, each with a plain getter and setter. MAWMProp binds
 * the same prefix, so one mawm configuration block feeds both classes.
 */
package com.norlavik.mawm.prop;

import com.norlavik.foundation.prop.RetryProp;
import com.norlavik.foundation.prop.Timeout;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

@Component
@ConfigurationProperties(prefix = "mawm")
public class MAWMFeignProp {

	private String url;
	private String logLevel;
	private RetryProp retry;
	private Timeout timeout;

	public String getUrl() {
		return url;
	}

	public String getLogLevel() {
		return logLevel;
	}

	public RetryProp getRetry() {
		return retry;
	}

	public Timeout getTimeout() {
		return timeout;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setLogLevel(String logLevel) {
		this.logLevel = logLevel;
	}

	public void setRetry(RetryProp retry) {
		this.retry = retry;
	}

	public void setTimeout(Timeout timeout) {
		this.timeout = timeout;
	}

}
