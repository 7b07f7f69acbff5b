/*
 * Package-private service helper class that declares no members.
 */
package com.didi.unifylogin.base.service;

class ServiceUtils {

}
