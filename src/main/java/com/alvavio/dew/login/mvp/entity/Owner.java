package com.alvavio.dew.login.mvp.entity;

/**
 * A row of the factory choice list; the list shows its name.
 */
public class Owner {
    private String name;

    public String getName() {
        return name;
    }
}
