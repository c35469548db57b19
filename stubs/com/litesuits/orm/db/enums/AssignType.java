/*
 * Part of the LiteOrm replacement (the ORM is served by no registry): who gives a primary key its
 * value. AUTO_INCREMENT: SQLite assigns the row id on insert and it is written back to the field;
 * BY_MYSELF: the entity carries its own key.
 */
package com.litesuits.orm.db.enums;

public enum AssignType {
    BY_MYSELF,
    AUTO_INCREMENT
}
