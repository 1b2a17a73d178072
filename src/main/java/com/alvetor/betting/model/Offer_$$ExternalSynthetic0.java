/*
 * Holds no fields or methods; the class body is empty.
 */
package com.alvetor.betting.model;

public class Offer_$$ExternalSynthetic0 {
}
