/*
 * Pairs animal names with drawable resource IDs in a fixed order. The JvmName annotation names the
 * Java facade class AmicoKt, so Java callers reach the list through AmicoKt.getAmicoImageMap().
 */
@file:JvmName("AmicoKt")

package selrovik.zaldetec.com.remote20.amico.model

import selrovik.zaldetec.com.remote20.R

/**
 * This is a List of Pair, not a Map, so order is kept. A lookup by name must scan it, for example
 * firstOrNull { it.first == key }, and a repeated key would not replace the earlier pair. Keys
 * only match exactly as written, including the spellings kangoroo and coala and the underscore in
 * star_fish.
 */
val amicoImageMap = listOf(
    "bat" to R.drawable.bat,
    "bear" to R.drawable.bear,
    "bee" to R.drawable.bee,
    "bird" to R.drawable.bird,
    "bug" to R.drawable.bug,
    "butterfly" to R.drawable.butterfly,
    "camel" to R.drawable.camel,
    "cat" to R.drawable.cat,
    "cheetah" to R.drawable.cheetah,
    "chicken" to R.drawable.chicken,
    "coala" to R.drawable.coala,
    "cow" to R.drawable.cow,
    "crocodile" to R.drawable.crocodile,
    "dinosaur" to R.drawable.dinosaur,
    "dog" to R.drawable.dog,
    "dolphin" to R.drawable.dolphin,
    "dove" to R.drawable.dove,
    "duck" to R.drawable.duck,
    "eagle" to R.drawable.eagle,
    "elephant" to R.drawable.elephant,
    "fish" to R.drawable.fish,
    "flamingo" to R.drawable.flamingo,
    "fox" to R.drawable.fox,
    "frog" to R.drawable.frog,
    "giraffe" to R.drawable.giraffe,
    "gorilla" to R.drawable.gorilla,
    "horse" to R.drawable.horse,
    "kangoroo" to R.drawable.kangoroo,
    "leopard" to R.drawable.leopard,
    "lion" to R.drawable.lion,
    "monkey" to R.drawable.monkey,
    "mouse" to R.drawable.mouse,
    "panda" to R.drawable.panda,
    "parrot" to R.drawable.parrot,
    "penguin" to R.drawable.penguin,
    "shark" to R.drawable.shark,
    "sheep" to R.drawable.sheep,
    "snake" to R.drawable.snake,
    "spider" to R.drawable.spider,
    "squirrel" to R.drawable.squirrel,
    "star_fish" to R.drawable.star_fish,
    "tiger" to R.drawable.tiger,
    "turtle" to R.drawable.turtle,
    "wolf" to R.drawable.wolf,
    "zebra" to R.drawable.zebra,
)
