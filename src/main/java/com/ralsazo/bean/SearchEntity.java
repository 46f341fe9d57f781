/*
 * Declares an empty class with no fields or methods.
 */
package com.ralsazo.bean;

public class SearchEntity {

}
