package com.obnevan.cleaner.model;

import android.graphics.Bitmap;

import lombok.Getter;
import lombok.Setter;

/**
 * A device contact as ContactsActivity lists it; number2 is "" when the contact has one number.
 */
@Getter
@Setter
public class ContactsModel {
    private String name;
    private String number1;
    private String number2;
    private Bitmap photo;
}
