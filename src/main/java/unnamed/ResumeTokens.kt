/*
 * Publishes one shared Token as a static ResumeTokens field for Java.
 */
@file:JvmName("ResumeTokens")

package unnamed

import kotlin.jvm.JvmField

@JvmField
public val RESUME_TOKEN: Token = Token("RESUME_TOKEN")
