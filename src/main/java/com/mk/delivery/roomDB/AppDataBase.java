/*
 * Abstract subclass of f_2 that adds only a static public instance field.
 */
package com.mk.delivery.roomDB;

import a.r.f_2;

public abstract class AppDataBase extends f_2 {
    public static AppDataBase instance;
}
