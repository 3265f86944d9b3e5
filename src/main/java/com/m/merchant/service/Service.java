package com.m.merchant.service;

/**
 * 服务接口父类,可根据需求操作
 */
public interface Service {

}
