package com.renvitor;

/** Held by the home screen, which calls none of its members. */
public class JSONParser_vid {
}
