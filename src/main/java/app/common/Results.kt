@file:JvmName("Results")

package app.common

/**
 * `new Result(value)` of decompiled Java, which cannot reach kotlin.Result's constructor: boxes a
 * result held unboxed (a value, or a failure made by `ResultKt.createFailure`).
 */
fun box(value: Any?): Any = Result.success(value)
