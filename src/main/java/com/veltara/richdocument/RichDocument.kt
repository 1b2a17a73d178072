/*
 * Renders a Contentful rich-text node tree as one clickable Compose text. RichDocument builds an
 * AnnotatedString, starting from the ambient text style, and hands the root node to append, which
 * dispatches on node type. Block handlers recurse back through append with a Context whose
 * inheritedFormat is set by lists and quotes, so paragraphs know their indent and prefix.
 * Hyperlinks tag their text range with a URL or ENTRY annotation, and a tap looks up annotations
 * at the tapped offset to call openLink or openEntry. Every handler pops what it pushes on the
 * shared builder, in reverse order.
 */
package com.veltara.richdocument

import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.ParagraphStyle
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.unit.sp

import com.contentful.java.cda.CDAEntry
import com.contentful.java.cda.rich.CDARichBlock
import com.contentful.java.cda.rich.CDARichDocument
import com.contentful.java.cda.rich.CDARichHeading
import com.contentful.java.cda.rich.CDARichHorizontalRule
import com.contentful.java.cda.rich.CDARichHyperLink
import com.contentful.java.cda.rich.CDARichList
import com.contentful.java.cda.rich.CDARichListItem
import com.contentful.java.cda.rich.CDARichMark
import com.contentful.java.cda.rich.CDARichNode
import com.contentful.java.cda.rich.CDARichOrderedList
import com.contentful.java.cda.rich.CDARichParagraph
import com.contentful.java.cda.rich.CDARichQuote
import com.contentful.java.cda.rich.CDARichText
import com.contentful.java.cda.rich.CDARichUnorderedList

/**
 * Annotation tags written by hyperLink and read back by the click handler.
 */
private const val LINK = "URL"
private const val ENTRY = "ENTRY"

@Composable
fun RichDocument(
    modifier: Modifier = Modifier,
    rootNode: CDARichNode,
    linkColor: Color = MaterialTheme.colors.primary,
    openLink: (String) -> Unit,
    openEntry: (String) -> Unit,
) {
    val typography = MaterialTheme.typography
    val textStyle = LocalTextStyle.current
    // The text is rebuilt when the document, link colour or theme styles change.
    val text = remember(rootNode, linkColor, typography, textStyle) {
        val builder = AnnotatedString.Builder()
        val style = textStyle.toSpanStyle()
        // This base style is never popped; the builder closes open styles at the end of the text,
        // so it spans everything.
        builder.pushStyle(style)
        append(
            rootNode,
            Context(
                typography = typography,
                linkColor = linkColor,
                inheritedFormat = InheritedFormat.None
            ),
            builder
        )
        builder.toAnnotatedString()
    }
    ClickableText(
        text = text,
        modifier = modifier,
        onClick = { offset ->
            text.getStringAnnotations(LINK, offset, offset).firstOrNull()?.let {
                openLink(it.item)
            }
            text.getStringAnnotations(ENTRY, offset, offset).firstOrNull()?.let {
                openEntry(it.item)
            }
        }

    )
}

private fun append(
    node: CDARichNode,
    context: Context,
    builder: AnnotatedString.Builder
) {
    // Kotlin takes the first matching branch, so the generic CDARichList and CDARichBlock
    // fallbacks come last and only catch subtypes not matched above; nodes matching no branch add
    // nothing.
    when (node) {
        is CDARichDocument -> node.content.forEach { append(it, context, builder) }
        is CDARichHeading -> header(node, context, builder)
        is CDARichHorizontalRule -> horizontalRule(builder)
        is CDARichHyperLink -> hyperLink(node, context, builder)
        is CDARichListItem -> listItem(node, context, builder)
        is CDARichOrderedList -> orderedListItem(node, context, builder)
        is CDARichParagraph -> paragraph(node, context, builder)
        is CDARichQuote -> quote(node, context, builder)
        is CDARichText -> text(node, builder)
        is CDARichUnorderedList -> unorderedList(node, context, builder)
        is CDARichList -> node.content.forEach { append(it, context, builder) }
        is CDARichBlock -> node.content.forEach { append(it, context, builder) }
    }
}

/**
 * Pushes one ParagraphStyle chosen by the inherited format, writes any prefix inside it, appends
 * the children, then pops, so prefix and indent share one paragraph.
 */
private fun paragraph(node: CDARichParagraph, context: Context, builder: AnnotatedString.Builder) {
    when (context.inheritedFormat) {
        InheritedFormat.None -> {
            builder.pushStyle(ParagraphStyle())
        }
        InheritedFormat.Quote -> {
            // Quoted paragraphs indent every line by 16 sp and add no prefix.
            builder.pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 16.sp, restLine = 16.sp)));
        }
        is InheritedFormat.OrderedList -> {
            // restLine indents wrapped lines past the number; for example, the third item starts
            // with "3. " at the margin.
            builder.pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 16.sp)));
            builder.append("${context.inheritedFormat.index}. ")
        }
        InheritedFormat.UnorderedList -> {
            // Bullet items indent wrapped lines by 10 sp, less than numbered items.
            builder.pushStyle(ParagraphStyle(textIndent = TextIndent(firstLine = 0.sp, restLine = 10.sp)));
            builder.append("\u2022 ")
        }
    }
    node.content.forEach { append(it, context, builder) }
    builder.pop()
}

private fun text(node: CDARichText, builder: AnnotatedString.Builder) {
    // Only bold, italic and underline become styles; mapNotNull drops any other mark.
    val styles = node.marks.mapNotNull { mark ->
        when(mark) {
            is CDARichMark.CDARichMarkBold -> SpanStyle(fontWeight = FontWeight.Bold)
            is CDARichMark.CDARichMarkItalic -> SpanStyle(fontStyle = FontStyle.Italic)
            is CDARichMark.CDARichMarkUnderline -> SpanStyle(textDecoration = TextDecoration.Underline)
            else -> null
        }
    }
    styles.forEach {
        builder.pushStyle(it)
    }
    builder.append(node.text.toString())
    // Pops once per pushed style, leaving the style stack as it was before this run.
    styles.forEach { _ ->
        builder.pop()
    }
}

private fun header(node: CDARichHeading, context: Context, builder: AnnotatedString.Builder) {
    // Levels 1 to 5 map to h3 through subtitle1; level 6 and any other value fall to subtitle2.
    val style = when (node.level) {
        1 -> context.typography.h3
        2 -> context.typography.h4
        3 -> context.typography.h5
        4 -> context.typography.h6
        5 -> context.typography.subtitle1
        else -> context.typography.subtitle2
    }.toSpanStyle()
    builder.pushStyle(style)
    node.content.forEach { append(it, context, builder) }
    builder.pop()
    // The newline is appended after the pop, so it stays unstyled and ends the heading line.
    builder.append("\n")
}

private fun hyperLink(node: CDARichHyperLink, context: Context, builder: AnnotatedString.Builder) {
    builder.pushStyle(SpanStyle(color = context.linkColor))
    // The offsets before and after the children give the annotation range; for example, at length
    // 10 with four link characters, the range is 10 to 14.
    val start = builder.length
    node.content.forEach { append(it, context, builder) }
    val end = builder.length
    // The link target may be a plain URL, a map holding a "uri", or a linked entry
    val annotation = when (val data = node.data) {
        is String -> LINK to data
        is Map<*, *> -> (data["uri"] as? String)?.let {
            LINK to it
        }
        is CDAEntry -> ENTRY to data.id()
        else -> null
    }
    // Data of any other shape, or a map without a String uri, leaves the text coloured but
    // unclickable.
    if (annotation != null) {
        builder.addStringAnnotation(annotation.first, annotation.second, start, end)
    }
    builder.pop()
}

private fun unorderedList(
    node: CDARichUnorderedList,
    context: Context,
    builder: AnnotatedString.Builder
) {
    // Every child gets the bullet format; a nested list replaces the outer format instead of
    // combining with it.
    node.content.forEach { append(it, context.copy(inheritedFormat = InheritedFormat.UnorderedList), builder) }
}

private fun listItem(node: CDARichListItem, context: Context, builder: AnnotatedString.Builder) {
    // Items pass the context unchanged, so their list's format reaches the paragraphs inside.
    node.content.forEach { append(it, context, builder) }
}

private fun horizontalRule(
    builder: AnnotatedString.Builder
) {
    // A rule is rendered only as a line break.
    builder.append("\n")
}

private fun orderedListItem(node: CDARichOrderedList, context: Context, builder: AnnotatedString.Builder) {
    // Numbers follow child position from 1; each paragraph of a multi-paragraph item repeats the
    // same number.
    node.content.forEachIndexed { index, node ->
        append(node, context.copy(inheritedFormat = InheritedFormat.OrderedList(index + 1)), builder)
    }
}

private fun quote(node: CDARichQuote, context: Context, builder: AnnotatedString.Builder) {
    // The quote format replaces any list format from enclosing lists for everything inside.
    node.content.forEach { append(it, context.copy(inheritedFormat = InheritedFormat.Quote), builder) }
}
