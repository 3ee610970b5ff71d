/*
 * Dispatches a zero-argument call to one of many unrelated actions chosen by kind, casting target
 * to the type that action expects and returning the action's result or Unit. Most branches are
 * one-line state changes or lookups. The larger ones list classpath roots by scanning zip archives
 * for their central directory, group entries by key, resume a frame awaiter under a lock, and
 * search a node tree for a focus target. A kind with no branch of its own falls to the final else.
 */
package app.core

import android.content.Context
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.Collections
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import l0.o4_2
import l0.y4_2

/** Runs one of several small actions on [target], selected by [kind]. */
class SwitchTask(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Lambda<Any?>(0), () -> Any? {

    /** The long argument is not used; this constructor always selects action 24. */
    constructor(node: i1.p_2, unused: Long) : this(node, 24)

    /**
     * Each branch casts target to its own type, so a kind paired with a target of another type
     * fails with ClassCastException; the branch's last expression is returned, which is Unit for
     * the side-effect cases.
     */
    override fun invoke(): Any? = when (kind) {
        0 -> (target as ViewAttachment).run {
            // Cancels parent with a null cause, which also ends work launched through the
            // attachment, since its context is parent's.
            parent.cancel(null)
            Unit
        }

        1 -> (target as ValueHolder).run {
            value = null
            Unit
        }

        2 -> androidx.lifecycle.n0_2.h(target as androidx.lifecycle.y0_2)

        3 -> (target as s.j_2).run {
            a.value = s.g_2.a
            Unit
        }

        4 -> (target as d0.z0_2).run {
            d()
        }
        5 -> (target as t.m0_2).run {
            d0.v1_2(this, 0f)
        }
        6 -> (target as f0.q_2).run {
            b.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        }
        7 -> (target as f0.v_2).run {
            BaseInputConnection(a, false)
        }
        8 -> (target as g0.g_2).run {
            // B is cleared before the three z1.f_2 calls run in the order o, n, m; the branch
            // returns true.
            B = null
            z1.f_2.o(this)
            z1.f_2.n(this)
            z1.f_2.m(this)
            true
        }
        9 -> {
            // Returns pairs of a file system and a path: one per file-protocol directory resource,
            // then one per jar found through its manifest.
            val resourceFileSystem = target as jb.f_2
            val loader = resourceFileSystem.b
            val fileSystem = resourceFileSystem.c

            val directoryRoots = Collections.list(loader.getResources("")).mapNotNull { url ->
                if (url.protocol != "file") null
                else Pair(fileSystem, a0.e_2.h(File(url.toURI())))
            }

            val jarRoots = Collections.list(loader.getResources("META-INF/MANIFEST.MF")).mapNotNull { url ->
                val manifestUrl = url.toString()
                // Only manifests inside jar:file: URLs count; the rest map to null and are
                // dropped.
                if (!manifestUrl.startsWith("jar:file:")) return@mapNotNull null
                val bang = manifestUrl.lastIndexOf("!", manifestUrl.lastIndex)
                if (bang == -1) return@mapNotNull null

                // Example: for jar:file:/a/b.jar!/META-INF/MANIFEST.MF, bang is the last !, and
                // substring(4, bang) drops the jar: prefix to give file:/a/b.jar.
                val zipPath = a0.e_2.h(File(URI.create(manifestUrl.substring(4, bang))))
                val fileHandle = fileSystem.j(zipPath)
                val zipFileSystem = try {
                    // Scanning starts at size minus 22, so a file shorter than 22 bytes is
                    // rejected at once.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // Bounds the backward scan: for a 100-byte file scanOffset is 78 and
                    // stopOffset is 0, so offsets 78 down to 0 are tried; a large file gets at
                    // most 65537 tries.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    var opened: ib.m0_2? = null
                    // Scan backwards for the end of central directory record.
                    do {
                        val eocdSource = ib.b_2.c(fileHandle.b(scanOffset))
                        var record: jb.d_2? = null
                        var commentByteCount = 0
                        try {
                            // On a signature mismatch record stays null and the loop steps back
                            // one byte.
                            if (eocdSource.h() == 101010256) {
                                // The 16-bit fields are masked with 0xffff so they are read as
                                // unsigned.
                                val diskNumber = eocdSource.p().toInt() and 0xffff
                                val diskWithCentralDir = eocdSource.p().toInt() and 0xffff
                                val entryCount = (eocdSource.p().toInt() and 0xffff).toLong()
                                // Both entry counts must agree and both disk numbers must be zero;
                                // anything else is rejected as spanned.
                                if (entryCount != (eocdSource.p().toInt() and 0xffff).toLong() ||
                                    diskNumber != 0 || diskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                eocdSource.skip(4L)
                                // The mask keeps offsets at or above 2^31 positive.
                                val centralDirOffset = eocdSource.h().toLong() and 0xffffffffL
                                commentByteCount = eocdSource.p().toInt() and 0xffff
                                record = jb.d_2(entryCount, centralDirOffset, commentByteCount)
                                eocdSource.v(commentByteCount.toLong())
                            }
                        } finally {
                            eocdSource.close()
                        }

                        if (record != null) {
                            var eocd: jb.d_2 = record
                            // A zip64 locator is looked for 20 bytes before the record, only when
                            // that offset is above zero.
                            val zip64LocatorOffset = scanOffset - 20
                            if (zip64LocatorOffset > 0L) {
                                ib.b_2.c(fileHandle.b(zip64LocatorOffset)).use { locator ->
                                    if (locator.h() != 117853008) return@use
                                    val diskWithCentralDir = locator.h()
                                    val zip64EocdOffset = locator.l()
                                    val totalDisks = locator.h()
                                    if (totalDisks != 1 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // The zip64 record replaces eocd, taking its 64-bit entry
                                    // count and offset but keeping commentByteCount from the
                                    // scanned record.
                                    eocd = ib.b_2.c(fileHandle.b(zip64EocdOffset)).use { zip64Source ->
                                        val signature = zip64Source.h()
                                        if (signature != 101075792) {
                                            throw IOException(
                                                "bad zip: expected " + jb.b_2.c(101075792) +
                                                    " but was " + jb.b_2.c(signature)
                                            )
                                        }
                                        zip64Source.skip(12L)
                                        val diskNumber = zip64Source.h()
                                        val diskWithCd = zip64Source.h()
                                        val entryCount = zip64Source.l()
                                        if (entryCount != zip64Source.l() || diskNumber != 0 || diskWithCd != 0) {
                                            throw IOException("unsupported zip: spanned")
                                        }
                                        zip64Source.skip(8L)
                                        val centralDirOffset = zip64Source.l()
                                        jb.d_2(entryCount, centralDirOffset, commentByteCount)
                                    }
                                }
                            }

                            val entries = ArrayList<jb.g_2>()
                            ib.b_2.c(fileHandle.b(eocd.b)).use { source ->
                                val entryCount = eocd.a
                                var index = 0L
                                while (index < entryCount) {
                                    val entry = jb.b_2.d(source)
                                    // Any entry whose h is not below the central directory offset
                                    // fails the whole archive.
                                    if (entry.h >= eocd.b) {
                                        throw IOException("bad zip: local file header offset >= central directory offset")
                                    }
                                    // Entries rejected by j8.d0_2.a on their a field are read but
                                    // not kept.
                                    if (j8.d0_2.a(entry.a)) {
                                        entries.add(entry)
                                    }
                                    index += 1L
                                }
                            }
                            opened = ib.m0_2(zipPath, fileSystem, jb.b_2.b(entries))
                            // The first record found while moving backward wins, so the one
                            // nearest the end of the file is used.
                            break
                        }
                        scanOffset += -1L
                    } while (scanOffset >= stopOffset)
                    // Reached when every offset down to stopOffset was tried without a match.
                    opened ?: throw IOException("not a zip: end of central directory signature not found")
                } catch (e: Throwable) {
                    // On any failure the handle is closed, a close error is attached as
                    // suppressed, and the original error is rethrown out of invoke.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // After success the handle is closed and close errors are ignored; the file system
                // was built from entries already read.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                Pair(zipFileSystem, jb.f_2.e)
            }

            directoryRoots + jarRoots
        }

        10 -> (target as k0.a_2).run {
            // Flips the Boolean held in n; a non-Boolean value fails the cast.
            n.value = !(n.value as Boolean)
            Unit
        }

        11 -> (target as k0.b_2).run {
            z1.f_2.m(this)
            Unit
        }

        12 -> (target as u2.b_2).run {
            A(0b1111101)
        }

        13 -> (target as o4_2).run {
            // The isActive check skips a continuation that was already completed or cancelled;
            // true is returned either way.
            if (b.isActive) b.resume(y4_2.Dismissed)
            true
        }

        14 -> (target as l6.b_2).run {
            l6.a_2(this)
        }

        15 -> ((target as n0.q_2).a.d() as Number).toFloat()

        16 -> (target as o1.e0_2).run {
            // Bumps m by one only while p_3 equals its current value, so repeated calls do nothing
            // until the two agree again.
            if (p_3 == m.g()) m.h(m.g() + 1)
            Unit
        }

        17 -> ((target as b4.v_2).b as View).context
            .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

        18 -> (target as o2.b0_2).run {
            BaseInputConnection(a, false)
        }

        19 -> {
            val entries = (target as p0.g1_2).a
            // Groups entries by key in a map sized to the entry count: the first entry under a key
            // is stored alone, the second turns the value into a list of both, later ones are
            // appended.
            val grouped = n.y_2(entries.size)
            val count = entries.size
            for (i in 0 until count) {
                val entry = entries[i] as p0.o0_2
                var value: Any = entry
                // With b set the key pairs a and b, so entries sharing a but differing in b land
                // in different groups.
                val key: Any = if (entry.b != null) p0.n0_2(entry.a, entry.b) else entry.a
                // d gives the key's slot, or the inverted insertion slot when absent: -3 means
                // insert at slot 2.
                val index = grouped.d(key)
                val absent = index < 0
                val existing = if (absent) null else grouped.c[index]
                if (existing != null) {
                    value = if (existing is MutableList<*>) {
                        @Suppress("UNCHECKED_CAST")
                        (existing as MutableList<Any?>).add(value)
                        existing
                    } else {
                        mutableListOf(existing, value)
                    }
                }
                if (absent) {
                    val slot = index.inv()
                    grouped.b[slot] = key
                    grouped.c[slot] = value
                } else {
                    grouped.c[index] = value
                }
            }
            p0.w0_2(grouped)
        }

        20 -> (target as p0.q1_2).run {
            // Both t() and the state check run while holding b.
            val toResume = synchronized(b) {
                val awaiter = t()
                // A state at or below ShuttingDown throws with d as cause, and nothing is resumed.
                if ((r.value as p0.m1_2) <= p0.m1_2.ShuttingDown)
                    throw CancellationException(
                        "Recomposer shutdown; frame clock awaiter will never resume",
                        d
                    )
                awaiter
            }
            // Resumption happens after the lock is released; a null awaiter means nothing to
            // resume.
            toResume?.resume(Unit)
            Unit
        }

        21 -> (target as b9.j_2).run {
            a(q3.b_2("Your device doesn't support credential manager", 5))
            Unit
        }

        22 -> q.d_2.n((target as CoroutineScope).coroutineContext)
        23 -> (target as q.t0_2).run {
            val transition = e
            // f takes the Long value of the transition's l, or 0 when e is null.
            f = if (transition != null) (transition.l.value as Number).toLong() else 0L
            Unit
        }

        24 -> {
            target as i1.q_2
            throw NullPointerException()
        }
        25 -> (target as r.n_2).run {
            y.invoke()
            true
        }

        26 -> {
            // Searches for a focus target and returns whether it was handled; false when none is
            // found.
            val node: b1.n_2 = target as r.w_2
            val direction = g1.h.f
            var handledFocus = false
            // Phase one walks node.a and its delegates; when that runs out, current becomes null
            // and the children are searched.
            var current: b1.n_2? = node.a
            var delegates: r0.d_2<b1.n_2>? = null
            // Look for a focus target on this node and its delegates first, then among its children.
            while (true) {
                if (current == null) {
                    val self = node.a
                    if (!self.q_3) {
                        throw IllegalStateException("visitChildren called on an unattached node")
                    }
                    // The branches stack starts with the first child, or is filled through
                    // z1.f_2.b when there is none, and is popped from its end.
                    val branches = r0.d_2(arrayOfNulls<b1.n_2>(16))
                    val child = self.f
                    if (child == null) {
                        z1.f_2.b(branches, self)
                    } else {
                        branches.b(child)
                    }
                    children@ while (branches.l()) {
                        val top = branches.n(branches.c - 1) as b1.n_2
                        // A node whose d lacks mask 0x400 is not searched; z1.f_2.b is called with
                        // it instead and the loop goes on.
                        if ((top.d and 0x400) == 0) {
                            z1.f_2.b(branches, top)
                            continue
                        }
                        var branch: b1.n_2? = top
                        while (branch != null) {
                            // Only the first sibling whose c_3 has mask 0x400 is searched; the
                            // break after it leaves the sibling chain.
                            if ((branch.c_3 and 0x400) != 0) {
                                var nested: r0.d_2<b1.n_2>? = null
                                var candidate: b1.n_2? = branch
                                while (candidate != null) {
                                    // The first g1.s_2 found decides the result and ends the whole
                                    // child search through the label.
                                    if (candidate is g1.s_2) {
                                        // When F0().a holds, a non-null result of g1.d_2.B is used
                                        // and a null one leaves false; otherwise g1.d_2.i gives
                                        // the result.
                                        if (candidate.F0().a) {
                                            val handled = g1.d_2.B(candidate, 7)
                                            if (handled != null) {
                                                handledFocus = handled
                                            }
                                        } else {
                                            handledFocus = g1.d_2.i(candidate, 7, direction)
                                        }
                                        break@children
                                    }
                                    // A z1.m_2 with the mask is expanded into its delegates
                                    // carrying it: one match is followed directly, two or more are
                                    // pushed onto nested and taken back through z1.f_2.f.
                                    if ((candidate.c_3 and 0x400) != 0 && candidate is z1.m_2) {
                                        var delegate = candidate.s
                                        var matches = 0
                                        while (delegate != null) {
                                            if ((delegate.c_3 and 0x400) != 0) {
                                                // On the second match the first one, still held in
                                                // candidate, is moved onto the stack before the new
                                                // delegate.
                                                if (++matches == 1) {
                                                    candidate = delegate
                                                } else {
                                                    if (nested == null) {
                                                        nested = r0.d_2(arrayOfNulls<b1.n_2>(16))
                                                    }
                                                    if (candidate != null) {
                                                        nested.b(candidate)
                                                        candidate = null
                                                    }
                                                    nested.b(delegate)
                                                }
                                            }
                                            delegate = delegate.f
                                        }
                                        if (matches == 1) {
                                            continue
                                        }
                                    }
                                    candidate = z1.f_2.f(nested)
                                }
                                break
                            }
                            branch = branch.f
                        }
                    }
                    break
                }
                // The same delegate expansion, applied to node.a using the delegates stack.
                if (current !is g1.s_2) {
                    if ((current.c_3 and 0x400) != 0 && current is z1.m_2) {
                        var delegate = current.s
                        var matches = 0
                        while (delegate != null) {
                            if ((delegate.c_3 and 0x400) != 0) {
                                if (++matches == 1) {
                                    current = delegate
                                } else {
                                    if (delegates == null) {
                                        delegates = r0.d_2(arrayOfNulls<b1.n_2>(16))
                                    }
                                    if (current != null) {
                                        delegates.b(current)
                                        current = null
                                    }
                                    delegates.b(delegate)
                                }
                            }
                            delegate = delegate.f
                        }
                        if (matches == 1) {
                            continue
                        }
                    }
                    // The next node comes from the stack; a null result moves on to the child
                    // search.
                    current = z1.f_2.f(delegates)
                    continue
                }
                // A focus target found in phase one decides the result the same way as in the
                // child search.
                if (!current.F0().a) {
                    handledFocus = g1.d_2.i(current, 7, direction)
                    break
                }
                val handled = g1.d_2.B(current, 7)
                if (handled != null) {
                    handledFocus = handled
                }
                break
            }
            handledFocus
        }

        27 -> {
            target as r4.e0_2
            r4.f0_2()
        }

        28 -> (target as String).run {
            r4.u_2(this)
        }
        else -> (target as s1.d_2).run {
            // Any kind without its own branch, including values below 0 or above 28, returns c of
            // an s1.d_2 target.
            c
        }
    }
}
