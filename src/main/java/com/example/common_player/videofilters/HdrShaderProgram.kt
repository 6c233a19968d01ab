/*
 * Gives frames a punchy tone-mapped look through a media3 GL effect: stronger contrast, separately
 * scaled shadows and highlights, and a saturation boost. Setup happens in configure, per-frame
 * drawing in drawFrame, and cleanup in release. drawFrame relies on configure having built the
 * program first. Output dimensions match the input.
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
 * useHdr is forwarded as the base class's high-precision colour flag, with one output texture
 * pooled.
 */
@OptIn(UnstableApi::class)
class HdrShaderProgram(useHdr: Boolean) : BaseGlShaderProgram(useHdr, 1) {

    private lateinit var glProgram: GlProgram

    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        try {
            // Contrast maps c to (c−0.5)·1.4+0.5, so 0.25 becomes 0.15 and 0.75 becomes 0.85. The
            // part above 0.5 is then scaled by 1.3 and the part up to 0.5 by 0.85, so 0.85 becomes
            // 0.425+0.455=0.88 and 0.15 becomes 0.1275. Values pushed below 0, such as 0.1
            // becoming −0.06, stay negative until the final clamp. The luma mix at 1.4
            // extrapolates away from grey to raise saturation.
            glProgram = GlProgram(
                """
            attribute vec4 aFramePosition;
            attribute vec4 aTexSamplingCoord;
            varying vec2 vTexSamplingCoord;
            uniform mat4 uTexTransformationMatrix;
            void main() {
                gl_Position = aFramePosition;
                vTexSamplingCoord = (uTexTransformationMatrix * aTexSamplingCoord).xy;
            }
        """,

                """
            precision mediump float;
            uniform sampler2D uTexSampler;
            varying vec2 vTexSamplingCoord;

            void main() {
                vec4 color = texture2D(uTexSampler, vTexSamplingCoord);

                // Increase contrast
                color.rgb = (color.rgb - 0.5) * 1.4 + 0.5;

                // Boost highlights and shadows separately (HDR tone-map feel)
                vec3 highlights = max(color.rgb - 0.5, 0.0) * 1.3;
                vec3 shadows = min(color.rgb, 0.5) * 0.85;
                color.rgb = shadows + highlights;

                // Slight saturation boost
                float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
                color.rgb = mix(vec3(lum), color.rgb, 1.4);

                color.rgb = clamp(color.rgb, 0.0, 1.0);
                gl_FragColor = vec4(color.rgb, color.a);
            }
        """
            )
            glProgram.setBufferAttribute(
                "aFramePosition",
                GlUtil.getNormalizedCoordinateBounds(),
                4
            )
            glProgram.setBufferAttribute(
                "aTexSamplingCoord",
                GlUtil.getTextureCoordinateBounds(),
                4
            )
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
        return Size(inputWidth, inputHeight)
    }

    override fun drawFrame(inputTexId: Int, presentationTimeUs: Long) {
        try {
            glProgram.use()
            glProgram.setSamplerTexIdUniform("uTexSampler", inputTexId, 0)
            // Identity matrix, so the quad samples the whole texture unscaled.
            glProgram.setFloatsUniform("uTexTransformationMatrix", GlUtil.create4x4IdentityMatrix())
            glProgram.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
    }

    override fun release() {
        super.release()
        try {
            glProgram.delete()
        } catch (_: GlUtil.GlException) {
        }
    }

    companion object
}
