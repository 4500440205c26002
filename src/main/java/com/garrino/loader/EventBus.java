package com.garrino.loader;

/**
 * 事件总线
 */
public class EventBus {
}
