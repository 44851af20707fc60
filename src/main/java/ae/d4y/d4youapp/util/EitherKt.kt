/*
 * Operations on Either that act on the Right value and pass a Left through unchanged, plus
 * converters and accessors; map is flatMap composed with wrapping the result in Right.
 */
package ae.d4y.d4youapp.util

/**
 * Composes left to right: (f c g)(x) is g(f(x)).
 */
infix fun <A, B, C> ((A) -> B).c(f: (B) -> C): (A) -> C = { x -> f(this(x)) }


inline fun <T, L, R> Either<L, R>.flatMap(fn: (R) -> Either<L, T>): Either<L, T> =
    when (this) {
        is Either.Right -> fn(b)
        is Either.Left -> Either.Left(a)
    }

inline fun <T, L, R> Either<L, R>.map(noinline fn: (R) -> (T)): Either<L, T> = this.flatMap(fn c { Either.Right(it) })

fun <L, R, T, U> Either<L, R>.bimap(mapLeft: (L) -> T, mapRight: (R) -> U): Either<T, U> =
    when (this) {
        is Either.Right -> Either.Right(mapRight(b))
        is Either.Left -> Either.Left(mapLeft(a))
    }

/**
 * A Right is returned as the same instance; only a Left is rebuilt with the mapped value.
 */
inline fun <T, L, R> Either<L, R>.mapL(f: (L) -> T): Either<T, R> =
    when (this) {
        is Either.Right -> this
        is Either.Left -> f(this.a).asLeft<T, R>()
    }


fun <L, R> Either<L, R>.getRightOrNull(): R? =
    when (this) {
        is Either.Right -> this.b
        is Either.Left -> null
    }


fun <L, R> Either<L, R>.getLeftOrNull(): L? =
    when (this) {
        is Either.Right -> null
        is Either.Left -> this.a
    }

/**
 * Usable only when both sides share a type; returns whichever value is held.
 */
fun <T> Either<T, T>.mergeFold(): T =
    when (this) {
        is Either.Right -> this.b
        is Either.Left -> this.a
    }

inline fun <L, R> L.asLeft(): Either<L, R> = Either.Left(this)
inline fun <L, R> R.asRight(): Either<L, R> = Either.Right(this)
