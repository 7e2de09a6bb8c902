/*
 * Holds one shared instance for each composable lambda that the screens use. Each instance is
 * built once, when the object is first accessed, and is then reused on every call instead of being
 * allocated again. Each field wraps a singleton block through composableLambdaInstance with its
 * own integer key. The result is then cast to a plain Kotlin function type: the layout scope comes
 * first where there is one, then the Composer and an Int. All fields are read-only vals, so
 * callers may read them in any order.
 */
package dev.trei.priviria.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

// Shared composable lambda instances used by the screens; the bodies live in the generated lambda classes.
@Suppress("UNCHECKED_CAST")
internal object `ComposableSingletons$ScreensKt` {
    /**
     * Field numbers do not follow the block class suffixes. lambda_1 wraps $1, but lambda_2 wraps
     * $12 and lambda_10 wraps $2, so follow the INSTANCE reference rather than the field name when
     * tracing which block a field runs.
     */
    internal val lambda_1: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-229248049, false, `ComposableSingletons$ScreensKt$1`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * Every key passed here differs from the others in this object. The runtime uses the key to
     * identify the lambda's group, so reusing a key for two fields would give two different blocks
     * the same identity.
     */
    internal val lambda_2: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-778048206, false, `ComposableSingletons$ScreensKt$12`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_3: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(769530587, false, `ComposableSingletons$ScreensKt$16`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_4: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(1098437642, false, `ComposableSingletons$ScreensKt$17`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * This is the only field typed for a LazyItemScope receiver. The cast is unchecked because
     * generic types are erased, so the compiler cannot catch a mismatch between this declared type
     * and what the wrapped block expects.
     */
    internal val lambda_5: Function3<LazyItemScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(905913670, false, `ComposableSingletons$ScreensKt$18`.INSTANCE) as Function3<LazyItemScope?, Composer?, Int?, Unit?>

    internal val lambda_6: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-367173220, false, `ComposableSingletons$ScreensKt$19`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_7: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-382662315, false, `ComposableSingletons$ScreensKt$20`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_8: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(460372670, false, `ComposableSingletons$ScreensKt$21`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_9: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-691296335, false, `ComposableSingletons$ScreensKt$22`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_10: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-230412528, false, `ComposableSingletons$ScreensKt$2`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_11: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(1635578340, false, `ComposableSingletons$ScreensKt$3`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * ColumnScope receivers appear here and in lambda_13, lambda_15 and lambda_18. Every other
     * field except lambda_5 and lambda_14 takes a RowScope receiver.
     */
    internal val lambda_12: Function3<ColumnScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(2021936597, false, `ComposableSingletons$ScreensKt$4`.INSTANCE) as Function3<ColumnScope?, Composer?, Int?, Unit?>

    internal val lambda_13: Function3<ColumnScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-433782429, false, `ComposableSingletons$ScreensKt$5`.INSTANCE) as Function3<ColumnScope?, Composer?, Int?, Unit?>

    /**
     * This is the only field cast to Function2. It has no layout scope receiver, so it takes just
     * the Composer and the Int.
     */
    internal val lambda_14: Function2<Composer?, Int?, Unit?> =
        composableLambdaInstance(346676483, false, `ComposableSingletons$ScreensKt$6`.INSTANCE) as Function2<Composer?, Int?, Unit?>

    internal val lambda_15: Function3<ColumnScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(1601988393, false, `ComposableSingletons$ScreensKt$7`.INSTANCE) as Function3<ColumnScope?, Composer?, Int?, Unit?>

    internal val lambda_16: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-1221346803, false, `ComposableSingletons$ScreensKt$8`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_17: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-368384245, false, `ComposableSingletons$ScreensKt$9`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * Like lambda_12, this field is typed for a ColumnScope receiver, although its block suffix
     * $10 sits among the RowScope blocks around it.
     */
    internal val lambda_18: Function3<ColumnScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-2052546603, false, `ComposableSingletons$ScreensKt$10`.INSTANCE) as Function3<ColumnScope?, Composer?, Int?, Unit?>

    internal val lambda_19: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(-1175199559, false, `ComposableSingletons$ScreensKt$11`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * lambda_20 through lambda_22 wrap $13, $14 and $15. These fill the suffixes between $12 and
     * $16 that lambda_2 and lambda_3 jump over.
     */
    internal val lambda_20: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(592469687, false, `ComposableSingletons$ScreensKt$13`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    internal val lambda_21: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(404912331, false, `ComposableSingletons$ScreensKt$14`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>

    /**
     * Because the object initializes all its properties together, any field added after this one
     * is created as soon as any other field is first read.
     */
    internal val lambda_22: Function3<RowScope?, Composer?, Int?, Unit?> =
        composableLambdaInstance(712473903, false, `ComposableSingletons$ScreensKt$15`.INSTANCE) as Function3<RowScope?, Composer?, Int?, Unit?>
}
