/*
 * Gives each video frame a warm look by scaling the color channels, darkening toward the edges by
 * distance from the frame center, and adding an orange tint that grows as luminance falls.
 * configure stores the frame size and builds the GL program, drawFrame draws a full-frame quad
 * through it, and release frees it. configure has to come first because the program is only
 * created there.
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
 * Warm Glow Filter
 *
 * - Warm color grading + radial vignette + warm tint on darker areas
 */
@OptIn(UnstableApi::class)
class WarmGlowShaderProgram(
    useHighPrecisionColorComponents: Boolean
) : BaseGlShaderProgram(useHighPrecisionColorComponents, 1) {

    private lateinit var glProgram: GlProgram
    /**
     * Kept from configure and used only to report the output size.
     */
    private var frameWidth = 0
    private var frameHeight = 0

    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        frameWidth = inputWidth
        frameHeight = inputHeight
        try {
            // Position and texture-coordinate buffers map the clip-space square onto the whole
            // texture, one vertex per corner.
            glProgram = GlProgram(VERTEX_SHADER, FRAGMENT_SHADER).apply {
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
        // Output has the same size as the input.
        return Size(frameWidth, frameHeight)
    }

    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {
        try {
            glProgram.use()
            glProgram.setSamplerTexIdUniform("uTexSampler", inputTexId, 0)
            // The identity transform lets sampling coordinates reach the shader unchanged.
            glProgram.setFloatsUniform("uTexTransformationMatrix", GlUtil.create4x4IdentityMatrix())
            glProgram.bindAttributesAndUniforms()
            // Full-frame quad drawn as a triangle strip
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
    }

    override fun release() {
        // The base class is released before the program, and a GL error on delete is ignored.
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
         * The vignette measures squared distance in texture space, so on a non-square frame its
         * falloff stretches with the aspect ratio. At the center dist is 0 and the scale is 1.0,
         * and any pixel with dist below 0.1 keeps that full scale. At a corner dist is 0.5,
         * smoothstep gives about 0.67, vignette is about 0.33 and the scale is about 0.73. Red 0.9
         * becomes 1.125 and is capped at 1.0, while blue only shrinks. A black pixel gains 0.045
         * red and 0.015 green from the shadow tint.
         */
        private const val FRAGMENT_SHADER = """
            #extension GL_OES_EGL_image_external : require
            precision mediump float;

            uniform sampler2D uTexSampler;
            varying vec2 vTexSamplingCoord;

            void main() {
                vec4 color = texture2D(uTexSampler, vTexSamplingCoord);

                // Warm color grading: boost reds/greens, reduce blues
                color.r = min(color.r * 1.25, 1.0);
                color.g = min(color.g * 1.08, 1.0);
                color.b = color.b * 0.80;

                // Radial warm vignette (bright center, warm dark edges)
                vec2 center = vTexSamplingCoord - 0.5;
                float dist = dot(center, center);
                float vignette = 1.0 - smoothstep(0.1, 0.75, dist);
                color.rgb *= mix(0.6, 1.0, vignette);

                // Subtle warm tint on darker areas (shadow warmth)
                float luminance = dot(color.rgb, vec3(0.299, 0.587, 0.114));
                vec3 warmTint = vec3(0.15, 0.05, 0.0); // orange-ish
                color.rgb += warmTint * (1.0 - luminance) * 0.3;

                gl_FragColor = vec4(color.rgb, color.a);
            }
        """
    }
}
