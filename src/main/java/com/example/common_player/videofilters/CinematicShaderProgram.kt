/*
 * Renders each frame with a film-style grade: crushed blacks, an S-shaped contrast curve, mild
 * desaturation, teal shadows with warm highlights, and a strong vignette. The class follows
 * media3's shader-program lifecycle: configure builds the GL program and quad, drawFrame reuses
 * them for every frame, and release frees the program. Frame dimensions pass through unchanged.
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

@OptIn(UnstableApi::class)
class CinematicShaderProgram(useHdr: Boolean) : BaseGlShaderProgram(useHdr, 1) {

    private lateinit var glProgram: GlProgram

    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        try {
            // Blacks drop by 0.04 and clamp at 0, then c²(3−2c) steepens mid-tones: 0.25 becomes
            // about 0.16, 0.75 about 0.84, and 0.5 stays put. Teal adds to green and blue in
            // proportion to 1−c, and orange adds to red and green in proportion to c. A corner
            // (squared distance 0.5) gets a vignette of about 0.26 and is scaled by about 0.56.
            // The final clamp catches highlights pushed past 1, such as 1 + 0.08·0.4 = 1.032 in
            // red.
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

                // Crush blacks (cinematic shadow lift avoided — deep blacks)
                color.rgb = max(color.rgb - 0.04, 0.0);

                // S-curve contrast (film-like tone curve)
                color.rgb = color.rgb * color.rgb * (3.0 - 2.0 * color.rgb);

                // Slight desaturation for film look
                float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
                color.rgb = mix(vec3(lum), color.rgb, 0.88);

                // Teal shadows + orange highlights (Hollywood LUT feel)
                vec3 shadows = vec3(0.0, 0.05, 0.08);   // teal
                vec3 highlights = vec3(0.08, 0.04, 0.0); // orange
                color.rgb += shadows * (1.0 - color.rgb) * 0.4;
                color.rgb += highlights * color.rgb * 0.4;

                // Heavy cinematic vignette
                vec2 center = vTexSamplingCoord - 0.5;
                float dist = dot(center, center);
                float vignette = 1.0 - smoothstep(0.10, 0.70, dist);
                color.rgb *= mix(0.4, 1.0, vignette);

                color.rgb = clamp(color.rgb, 0.0, 1.0);
                gl_FragColor = vec4(color.rgb, color.a);
            }
        """
            )
            // Binds the full-screen quad positions in normalized device coordinates, four
            // components per vertex.
            glProgram.setBufferAttribute(
                "aFramePosition",
                GlUtil.getNormalizedCoordinateBounds(),
                4
            )
            // Texture coordinates span 0 to 1, which the vignette relies on when it subtracts 0.5
            // to find the centre.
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
            // Identity transform, so coordinates reach the fragment shader as bound.
            glProgram.setFloatsUniform("uTexTransformationMatrix", GlUtil.create4x4IdentityMatrix())
            glProgram.bindAttributesAndUniforms()
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            // Turns any pending GL error into a GlException, which is rethrown below as
            // VideoFrameProcessingException.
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
