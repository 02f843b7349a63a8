"""Rewrites the copied library resources that Debian's aapt (v1) cannot read: a <macro> becomes its value
at each place that names it, a fraction or plain-number dimen takes the <item> form, and a layout may name an id before the view that declares it."""
import glob, os, re, sys
root = sys.argv[1]
macros = {}
for f in glob.glob(f'{root}/*/res/values*/*.xml'):
    for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', open(f, encoding='utf-8').read()):
        macros[name] = value.strip()
pattern = re.compile(r'@macro/([A-Za-z0-9_.]+)')
for f in glob.glob(f'{root}/*/res/**/*.xml', recursive=True):
    text = open(f, encoding='utf-8').read()
    new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', text)
    for _ in range(3):
        new = pattern.sub(lambda m: macros.get(m.group(1), m.group(0)), new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>', r'<item name="\1" type="dimen">\2</item>', new)
    new = re.sub(r'<dimen name="([^"]+)">([0-9.]+)</dimen>', r'<item name="\1" type="dimen" format="float">\2</item>', new)
    if '/layout' in f:
        new = new.replace('"@id/', '"@+id/')
    if new != text:
        open(f, 'w', encoding='utf-8').write(new)

# ExoPlayer's UI (the Club's video views, package com.google.android.exoplayer2.ui) holds many of media3-ui's
# resources (Dragonfly's) under the same names, and aapt refuses an attribute defined twice: its copies of what
# media3-ui holds go, its own (exo_styled_player_view, StyledPlayerView's attributes, ...) stay.
element = re.compile(r'\s*<(attr|string|dimen|color|style|integer|bool|item|declare-styleable|plurals|string-array|'
                     r'integer-array|array|drawable|fraction)\b[^>]*?\bname="([^"]+)"[^>]*?(?:/>|>.*?</\1>)', re.S)
for exo in glob.glob(f'{root}/exoplayer-ui-*/res'):
    for m3 in glob.glob(f'{root}/media3-ui-*/res'):
        for f in glob.glob(f'{m3}/**/*', recursive=True):
            copy = exo + f[len(m3):]
            if not os.path.isfile(f) or not os.path.isfile(copy):
                continue
            if '/values' not in f[len(m3):]:
                os.remove(copy)
                continue
            held = {(m.group(1), m.group(2)) for m in element.finditer(open(f, encoding='utf-8').read())}
            text = open(copy, encoding='utf-8').read()
            open(copy, 'w', encoding='utf-8').write(
                element.sub(lambda m: '' if (m.group(1), m.group(2)) in held else m.group(0), text))
