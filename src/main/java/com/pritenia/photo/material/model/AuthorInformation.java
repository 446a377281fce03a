package com.pritenia.photo.material.model;

import java.io.Serializable;

/**
 * The author of a material product, kept with the product's information.
 */
public class AuthorInformation implements Serializable {
}
