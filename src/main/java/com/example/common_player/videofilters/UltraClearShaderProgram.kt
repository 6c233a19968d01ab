/*
 * Brightens and clarifies each video frame by sampling the input texture once per pixel and
 * running a fixed chain of levels, contrast, saturation and lift in the fragment shader. configure
 * builds the GL program and reports an unchanged output size, drawFrame draws a full-frame quad
 * with it, and release frees it. configure must run first, because the program field is only set
 * there.
 */
package com.example.common_player.videofilters

import android.opengl.GLES20
import androidx.annotation.OptIn
import androidx.media3.common.VideoFrameProcessingException
import androidx.media3.common.util.GlProgram
import androidx.media3.common.util.GlUtil
import androidx.media3.common.util.Size
import androidx.media3.common.util.UnstableApi
import androidx.media3.effect.BaseGlShaderProgram

/**
 * Ultra Clear Filter
 * Gentle dehaze, soft contrast and a slight saturation and brightness lift.
 */
@OptIn(UnstableApi::class)
class UltraClearShaderProgram(
    useHighPrecisionColorComponents: Boolean,
) : BaseGlShaderProgram(useHighPrecisionColorComponents, 1) {

    /**
     * Assigned in configure; reading it in drawFrame or release before that throws, because it is
     * lateinit.
     */
    private lateinit var glProgram: GlProgram

    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        try {
            glProgram = GlProgram(VERTEX_SHADER, FRAGMENT_SHADER).apply {
                // The two attribute buffers pair the corners of the clip-space square with the
                // corners of the texture, so the four vertices drawn later cover the whole frame.
                setBufferAttribute(
                    "aFramePosition",
                    GlUtil.getNormalizedCoordinateBounds(),
                    GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE
                )
                setBufferAttribute(
                    "aTexSamplingCoord",
                    GlUtil.getTextureCoordinateBounds(),
                    GlUtil.HOMOGENEOUS_COORDINATE_VECTOR_SIZE
                )
            }
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
        // Output keeps the input dimensions because the shader only changes colors.
        return Size(inputWidth, inputHeight)
    }

    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {
        try {
            glProgram.use()
            glProgram.setSamplerTexIdUniform("uTexSampler", inputTexId, 0)
            // An identity matrix leaves the sampling coordinates from the vertex buffer unchanged.
            glProgram.setFloatsUniform("uTexTransformationMatrix", GlUtil.create4x4IdentityMatrix())
            glProgram.bindAttributesAndUniforms()
            // Four vertices as a triangle strip form the two triangles of the full-frame quad.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
    }

    override fun release() {
        // Base class resources are released first, and a GL error while deleting the program is
        // swallowed so release still returns normally.
        super.release()
        try { glProgram.delete() } catch (e: GlUtil.GlException) { /* ignore */ }
    }

    companion object {
        private const val VERTEX_SHADER = """
            attribute vec4 aFramePosition;
            attribute vec4 aTexSamplingCoord;
            varying vec2 vTexSamplingCoord;
            uniform mat4 uTexTransformationMatrix;
            void main() {
                gl_Position = aFramePosition;
                vTexSamplingCoord = (uTexTransformationMatrix * aTexSamplingCoord).xy;
            }
        """

        /**
         * For a mid grey of 0.5, the dehaze step gives about 0.490 and contrast gives about 0.489.
         * Saturation leaves grey unchanged, and the lift ends at about 0.509. A near-black 0.02
         * becomes 0.0, then -0.05, then -0.03, and the clamp returns it to 0.0. Alpha passes
         * through untouched.
         */
        private const val FRAGMENT_SHADER = """
            precision mediump float;
            uniform sampler2D uTexSampler;
            varying vec2 vTexSamplingCoord;

            void main() {
                vec4 color = texture2D(uTexSampler, vTexSamplingCoord);

                // Gentle dehaze — lifts grey veil without punching contrast
                color.rgb = (color.rgb - 0.02) / (1.0 - 0.02);

                // Soft contrast — just enough to feel crisp, not HDR-punchy
                color.rgb = (color.rgb - 0.5) * 1.10 + 0.5;

                // Barely-there saturation nudge — keeps colors neutral/natural
                float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
                color.rgb = mix(vec3(lum), color.rgb, 1.05);

                // Subtle brightness lift for "clear air" feel
                color.rgb += 0.02;

                color.rgb = clamp(color.rgb, 0.0, 1.0);
                gl_FragColor = vec4(color.rgb, color.a);
            }
        """
    }
}
