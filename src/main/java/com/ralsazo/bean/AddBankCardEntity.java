/*
 * Empty type with no fields or methods.
 */
package com.ralsazo.bean;

public class AddBankCardEntity {
}
