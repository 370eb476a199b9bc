// Stand-in for Cloud Firestore's @PropertyName annotation: marks the stored property name of a field.
package com.google.firebase.firestore;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface PropertyName { String value(); }
