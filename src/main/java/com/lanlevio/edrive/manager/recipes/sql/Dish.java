/*
 * Enum of three constants, ENTREE, PLAT and DESSERT, with no fields or methods.
 */
package com.lanlevio.edrive.manager.recipes.sql;

public enum Dish {
    ENTREE, PLAT, DESSERT
}
