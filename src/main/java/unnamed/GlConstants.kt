/*
 * Holds OpenGL ES enum values as static fields and passes many of them to GlChecker.check while
 * the object initializes. Some values are checked without being kept in any field. Kotlin runs the
 * property initializers and the init blocks in source order, so all the checks run once, when the
 * object is first accessed.
 */
package unnamed

import android.opengl.GLES11Ext
import android.opengl.GLES20
import android.opengl.GLES31

object GlConstants {
    @JvmStatic val ZERO = GLES20.GL_ZERO
    @JvmStatic val ONE = GLES20.GL_ONE

    // Checked constants that have no field of their own
    init {
        GlChecker.check(GLES31.GL_SHADER_STORAGE_BUFFER)
        GlChecker.check(GLES20.GL_UNSIGNED_BYTE)
    }

    /**
     * apply returns its receiver, so the field keeps the constant and the check runs on that same
     * value.
     */
    @JvmStatic val FLOAT = GLES20.GL_FLOAT.apply { GlChecker.check(this) }

    init {
        GlChecker.check(GLES20.GL_RGBA)
        GlChecker.check(GLES20.GL_TRIANGLES)
        GlChecker.check(GLES20.GL_TRIANGLE_FAN)
    }

    @JvmStatic val TRIANGLE_STRIP = GLES20.GL_TRIANGLE_STRIP.apply { GlChecker.check(this) }
    @JvmStatic val TEXTURE0 = GLES20.GL_TEXTURE0.apply { GlChecker.check(this) }
    @JvmStatic val TEXTURE_EXTERNAL_OES = GLES11Ext.GL_TEXTURE_EXTERNAL_OES.apply { GlChecker.check(this) }

    @JvmStatic val TEXTURE_MIN_FILTER = GLES20.GL_TEXTURE_MIN_FILTER.apply { GlChecker.check(this) }
    @JvmStatic val TEXTURE_MAG_FILTER = GLES20.GL_TEXTURE_MAG_FILTER.apply { GlChecker.check(this) }
    @JvmStatic val TEXTURE_WRAP_S = GLES20.GL_TEXTURE_WRAP_S.apply { GlChecker.check(this) }
    @JvmStatic val TEXTURE_WRAP_T = GLES20.GL_TEXTURE_WRAP_T.apply { GlChecker.check(this) }
    /**
     * Unlike the fields around it, this value and the two filter values below are never passed to
     * the checker.
     */
    @JvmStatic val CLAMP_TO_EDGE = GLES20.GL_CLAMP_TO_EDGE
    /**
     * Converted to Float, so callers get a float here and not the Int constant.
     */
    @JvmStatic val NEAREST = GLES20.GL_NEAREST.toFloat()
    @JvmStatic val LINEAR = GLES20.GL_LINEAR.toFloat()
    @JvmStatic val FRAMEBUFFER = GLES20.GL_FRAMEBUFFER.apply { GlChecker.check(this) }
    @JvmStatic val FRAMEBUFFER_COMPLETE = GLES20.GL_FRAMEBUFFER_COMPLETE.apply { GlChecker.check(this) }

    init {
        GlChecker.check(GLES20.GL_COLOR_ATTACHMENT0)
    }

    @JvmStatic val COMPILE_STATUS = GLES20.GL_COMPILE_STATUS.apply { GlChecker.check(this) }
    @JvmStatic val LINK_STATUS = GLES20.GL_LINK_STATUS.apply { GlChecker.check(this) }
    @JvmStatic val VERTEX_SHADER = GLES20.GL_VERTEX_SHADER.apply { GlChecker.check(this) }
    @JvmStatic val FRAGMENT_SHADER = GLES20.GL_FRAGMENT_SHADER.apply { GlChecker.check(this) }

}
