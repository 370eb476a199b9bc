// Stand-in for Cloud Firestore's @Exclude annotation: marks a field left out of the mapping both ways.
package com.google.firebase.firestore;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface Exclude {}
