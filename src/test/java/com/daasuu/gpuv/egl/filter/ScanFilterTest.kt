/*
 * Runs the two time-warp scan filters under Robolectric with GLES20 replaced by UniformRecorder,
 * so every float uniform a draw sets can be read back by name, while Recorder collects the
 * filters' callback progress and end count. The run helper draws frames for a stretch of real
 * time, idling the main looper after each so posted callbacks land before the checks. Each test
 * then compares the uniforms with the callback progress and checks the timing against the
 * configured durations.
 */
package com.daasuu.gpuv.egl.filter

import android.opengl.GLES20
import android.os.Looper
import com.daasuu.gpuv.egl.GlFramebufferObject
import com.daasuu.gpuv.egl.filter.split.GlTimeWarpSplitScanFilter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Keeps the last value each named float uniform was given, as a GPU would receive it. */
@Implements(GLES20::class)
class UniformRecorder {
    /**
     * These lists live in the companion, so they persist across every test run in the same class
     * loader.
     */
    companion object {
        val names = mutableListOf<String>()
        val values = HashMap<String, Float>()

        /**
         * Returning -1 means no attribute is found, as GL reports for an unknown name.
         */
        @JvmStatic
        @Implementation
        fun glGetAttribLocation(program: Int, name: String): Int = -1

        @JvmStatic
        @Implementation
        fun glGetUniformLocation(program: Int, name: String): Int {
            // A location is the name's position plus one, so 0 is never handed out. For example,
            // "progress" registered first gets 1, and glUniform1f maps 1 back to names[0].
            if (name !in names) names.add(name)
            return names.indexOf(name) + 1
        }

        @JvmStatic
        @Implementation
        fun glUniform1f(location: Int, x: Float) {
            if (location > 0) values[names[location - 1]] = x
        }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [UniformRecorder::class])
class ScanFilterTest {
    private val fbo = GlFramebufferObject()
    /**
     * This is the same map the shadow writes, so each lookup sees the value from the latest draw.
     */
    private val u = UniformRecorder.values

    private class Recorder : GlTimeWarpLineFilter.Callback, GlTimeWarpSplitScanFilter.Callback {
        val progress = mutableListOf<Float>()
        var ends = 0
        override fun onStart() {}
        override fun onUpdateProgress(progress: Float) {
            this.progress.add(progress)
        }
        override fun onEnd() {
            ends++
        }
    }

    /** Draws frames for ms of real time, checking each against its expectations. */
    private fun run(ms: Long, draw: () -> Unit, check: () -> Unit): Long {
        val start = System.currentTimeMillis()
        while (System.currentTimeMillis() - start < ms) {
            draw()
            // Idling runs whatever the filter posted to the main looper, so the progress is
            // recorded before check reads it.
            shadowOf(Looper.getMainLooper()).idle()
            check()
            Thread.sleep(15)
        }
        // The start is taken before the first frame, so callers measure elapsed time from it.
        return start
    }

    @Test
    fun lineSweepsOverItsDurationOnceForEachTypeAndStaysStillWhenNotStarted() {
        val filter = GlTimeWarpLineFilter()
        val calls = Recorder()
        filter.setCallback(calls)
        filter.setup()
        filter.setFrameSize(90, 160)
        filter.setDuration(400)
        for (type in 0..3) {
            filter.setTypeScan(type)
            filter.reset()
            // Before start, every frame reports progress 0 and no end.
            run(100, { filter.draw(0, fbo) }) { assertEquals(0f, calls.progress.last()) }
            assertEquals(0, calls.ends)
            calls.progress.clear()
            filter.start()
            var reachedEnd = 0L
            val start = run(700, { filter.draw(0, fbo) }) {
                val p = calls.progress.last()
                if (p == 1f && reachedEnd == 0L) reachedEnd = System.currentTimeMillis()
                // Types 1 and 2 reverse the sweep, so the shader gets 1 - p: a callback value of
                // 0.25 becomes a uniform of 0.75.
                val reversed = type == 1 || type == 2
                assertEquals(if (reversed) 1 - p else p, u["progress"]!!, 1e-6f)
                assertEquals(if (type == 0 || type == 2) 1f else 0f, u["axisX"]!!)
                assertEquals(if (reversed) 1f else 0f, u["reversed"]!!)
            }
            assertEquals(calls.progress.sorted(), calls.progress)
            // The first frame is near 0, and reaching 1 took at least the 400 ms duration.
            assertTrue(calls.progress.first() < 0.2f && reachedEnd - start >= 400)
            assertEquals(1, calls.ends)
            calls.ends = 0
        }
    }

    @Test
    fun splitLinesSweepOverTheirOwnDurationsAndEndWithTheSlowerOne() {
        val filter = GlTimeWarpSplitScanFilter()
        val calls = Recorder()
        filter.setCallback(calls)
        filter.setup()
        filter.setFrameSize(90, 160)
        filter.setDurationRed(200)
        filter.setDurationGreen(500)
        filter.setTypeScan(2)
        filter.reset()
        filter.start()
        var redDone = 0L
        var greenAtRedDone = 1f
        var end = 0L
        val start = run(800, { filter.draw(0, fbo) }) {
            // Keeps the green value at the frame where red (200 ms) first hits 1, to show green
            // (500 ms) is still moving then.
            if (u["progressRed"] == 1f && redDone == 0L) {
                redDone = System.currentTimeMillis()
                greenAtRedDone = u["progressGreen"]!!
            }
            if (calls.ends == 1 && end == 0L) end = System.currentTimeMillis()
            // The callback reports the green line, the slower one, whose finish triggers onEnd.
            assertEquals(calls.progress.last(), u["progressGreen"]!!, 1e-6f)
            // Red is faster, so it is never behind green.
            assertTrue(u["progressRed"]!! >= u["progressGreen"]!!)
        }
        assertTrue(redDone - start >= 200 && greenAtRedDone < 1f && end - start >= 500)
        // Type 2 sets both axisX and reversed to 1.
        assertEquals(listOf(1f, 1f), listOf(u["axisX"], u["reversed"]))
        assertEquals(1, calls.ends)
    }
}
