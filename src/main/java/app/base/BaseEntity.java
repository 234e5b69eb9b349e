/*
 * Abstract base class whose two constructors both run only the superclass's no-argument
 * constructor.
 */
package app.base;

import b9.c1_2;

import app.util.collect.e_2;

public abstract class BaseEntity extends c1_2 {
    public BaseEntity(e_2 initialState) {
    }

    public BaseEntity() {
        super();
    }
}
