package com.norlavik.mawm;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.boot.context.properties.EnableConfigurationProperties;
import org.springframework.cloud.openfeign.EnableFeignClients;
import org.springframework.scheduling.annotation.EnableScheduling;

/**
 * Scans all of com.norlavik, not only this package, so shared beans elsewhere are picked up.
 */
@SpringBootApplication(scanBasePackages = {"com.norlavik"})
@EnableConfigurationProperties
@EnableScheduling
@EnableFeignClients(basePackages = {"com.norlavik"})
public class MAWMBaseApplication {

	public static void main(final String[] args){
		SpringApplication.run(MAWMBaseApplication.class, args);
	}
}
