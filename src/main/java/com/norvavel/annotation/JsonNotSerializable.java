/*
 * Runtime-retained field marker with no members; SerializedUtils.isSerializableField rejects any
 * field carrying it, so the field is never read or written.
 */
package com.norvavel.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface JsonNotSerializable {
}
