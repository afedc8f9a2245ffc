package com.galvovio.luobo.bean;

/**
 * EventBus message: an action name and an optional payload.
 */
public class EventBusModel {
    private String action;
    private Object inf;

    public EventBusModel(String action) {
        this.action = action;
    }

    public EventBusModel(String action, Object inf) {
        this.action = action;
        this.inf = inf;
    }

    public String getAction() {
        return action;
    }

    public Object getInf() {
        return inf;
    }
}
