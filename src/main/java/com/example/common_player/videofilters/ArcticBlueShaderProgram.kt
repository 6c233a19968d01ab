/*
 * Applies a cold blue grade to each video frame as a media3 GL effect. configure compiles a
 * pass-through vertex shader and the colour fragment shader and binds a full-screen quad.
 * drawFrame samples the input texture through that program into the current output, and release
 * deletes the program. configure must run before drawFrame, since the program field is lateinit.
 * Output size always equals input size.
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
 * Passes useHdr as the base class's high-precision flag and asks for a pool of one output texture.
 */
@OptIn(UnstableApi::class)
class ArcticBlueShaderProgram(useHdr: Boolean) : BaseGlShaderProgram(useHdr, 1) {

    private lateinit var glProgram: GlProgram

    override fun configure(inputWidth: Int, inputHeight: Int): Size {
        try {
            // The fragment shader scales red by 0.78 and green by 0.90, and boosts blue by 1.30
            // capped at 1. It then keeps 85% of saturation and maps v to 0.9v+0.08, so a mid-grey
            // 0.5 pixel ends near (0.44, 0.49, 0.64) at the centre. The vignette uses squared
            // distance, which is at most 0.5 in a corner; there the colour is scaled by about 0.80
            // and blue gains about 0.067.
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

                // Cool blue-white color shift
                color.r = color.r * 0.78;
                color.g = color.g * 0.90;
                color.b = min(color.b * 1.30, 1.0);

                // Slightly desaturate for icy feel
                float lum = dot(color.rgb, vec3(0.299, 0.587, 0.114));
                color.rgb = mix(vec3(lum), color.rgb, 0.85);

                // Lift shadows to simulate arctic haze
                color.rgb = color.rgb * 0.9 + 0.08;

                // Vignette with cool edge
                vec2 center = vTexSamplingCoord - 0.5;
                float dist = dot(center, center);
                float vignette = 1.0 - smoothstep(0.15, 0.80, dist);
                color.rgb *= mix(0.65, 1.0, vignette);

                // Add blue tint to dark edges
                color.b += (1.0 - vignette) * 0.12;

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
            // An identity matrix leaves texture coordinates unchanged, so sampling is one to one.
            glProgram.setFloatsUniform("uTexTransformationMatrix", GlUtil.create4x4IdentityMatrix())
            glProgram.bindAttributesAndUniforms()
            // Four vertices in a strip draw the full-screen quad set up in configure.
            GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4)
            GlUtil.checkGlError()
        } catch (e: GlUtil.GlException) {
            throw VideoFrameProcessingException(e)
        }
    }

    override fun release() {
        super.release()
        try {
            // GL errors on delete are ignored, so a failed delete does not throw out of release.
            glProgram.delete()
        } catch (_: GlUtil.GlException) {
        }
    }

    companion object
}
