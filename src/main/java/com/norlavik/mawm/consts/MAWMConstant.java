/*
 * An empty class that holds no constants or methods.
 */
package com.norlavik.mawm.consts;

public class MAWMConstant {
}
