// Stand-in for Cloud Firestore's @DocumentId annotation: marks a String field that receives the document id (not written as data).
package com.google.firebase.firestore;

@java.lang.annotation.Retention(java.lang.annotation.RetentionPolicy.RUNTIME)
@java.lang.annotation.Target(java.lang.annotation.ElementType.FIELD)
public @interface DocumentId {}
