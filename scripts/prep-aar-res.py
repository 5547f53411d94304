#!/usr/bin/env python3
"""Rewrites an unpacked AAR's res/ so that Debian's aapt (v1) reads it: run by scripts/setup-aars.sh.
- `<id name="x"/>` in values files becomes `<item type="id" name="x"/>`;
- aapt2 macros (`<macro name="m">v</macro>`, used as `@macro/m`) are inlined and removed;
- an attr repeated inside one declare-styleable is kept once, and a framework attr there takes no format;
- a percentage dimen is written as a fraction item;
- layouts declare the ids they reference (`@+id/`);
- folders for API 35 and above go: the platform given to aapt (-I) is API 34.
  Robolectric then takes the lower-API variants."""
import os, re, shutil, sys

res = sys.argv[1]
for d in os.listdir(res):
    v = re.search(r'-v(\d+)$', d)
    if v and int(v.group(1)) > 34:
        shutil.rmtree(os.path.join(res, d))
files = [os.path.join(d, f) for d, _, fs in os.walk(res) for f in fs if f.endswith('.xml')]
text = {f: open(f, encoding='utf-8').read() for f in files}
macro_re = re.compile(r'\s*<macro name="([^"]+)">(.*?)</macro>', re.S)
macros = {}
for f, t in text.items():
    if '/values' in f:
        macros.update((m.group(1), m.group(2).strip()) for m in macro_re.finditer(t))

def inline(value, depth=0):
    return re.sub(r'@macro/([\w.]+)', lambda m: inline(macros[m.group(1)], depth + 1) if depth < 10 else m.group(0), value)

def dedupe_styleable(m):
    seen, out = set(), []
    for line in m.group(0).split('\n'):
        line = re.sub(r'<attr format="[^"]*" name="(android:[^"]+)"', r'<attr name="\1"', line)
        a = re.search(r'<attr name="([^"]+)"\s*/>', line)
        if a and a.group(1) in seen:
            continue
        if a:
            seen.add(a.group(1))
        out.append(line)
    return '\n'.join(out)

for f, t in text.items():
    new = t
    if '/values' in f:
        new = re.sub(r'<id name="([^"]*)"\s*/>', r'<item type="id" name="\1"/>', new)
        new = macro_re.sub('', new)
        new = re.sub(r'<dimen name="([^"]+)">([\d.]+%)</dimen>', r'<item name="\1" type="dimen" format="fraction">\2</item>', new)
        new = re.sub(r'<declare-styleable\b.*?</declare-styleable>', dedupe_styleable, new, flags=re.S)
    else:
        new = new.replace('="@id/', '="@+id/')  # aapt v1 wants an id declared before it is referenced
    if macros:
        new = inline(new)
    if new != t:
        open(f, 'w', encoding='utf-8').write(new)
