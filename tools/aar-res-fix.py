"""Rewrites the copied library resources that Debian's aapt (v1) cannot read: a <macro> becomes its value
at each place that names it, a fraction or plain-number dimen takes the <item> form, and a layout may name an id before the view that declares it."""
import glob, re, sys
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
