package com.norlavik.mawm.service.auth;

/**
 * Auth service responds back with access token once called
 */
public interface IMAWMAuthService {

    /**
     * In MAWMAuthService, key 1 forces a new token and any other key may return the cached one.
     */
    String getMAWMAuth(int key);

}
