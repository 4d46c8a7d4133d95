#!/usr/bin/env python3
"""Rewrites the AARs' resources (copied under app/target/lib-res) into what Debian's aapt 1 reads:
AAPT2's <id name=".."/> becomes <item type="id" name=".."/>; each <macro> is put in place of its
@macro/ references and then goes; an attr named twice in one declare-styleable is kept once, and a
platform attr (android:...) there loses the format that aapt 1 takes for a new definition; a
dimen given as a fraction becomes an item of format fraction; a
layout's forward @id/ reference becomes @+id/."""
import re
import sys
from pathlib import Path

STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR = re.compile(r'<attr\b[^>]*?name="([^"]+)"[^>]*?(/>|>.*?</attr>)', re.S)
MACRO = re.compile(r'<macro\b[^>]*?name="([^"]+)"[^>]*?(?:/>|>(.*?)</macro>)', re.S)


def dedupe(match):
    seen = set()

    def keep(attr):
        if attr.group(1) in seen:
            return ''
        seen.add(attr.group(1))
        if attr.group(1) == 'android:lStar':  # API 31; prepare.sh gives its R field lStar's index
            return ''
        if attr.group(1).startswith('android:'):
            return re.sub(r'\s+format="[^"]*"', '', attr.group(0))
        return attr.group(0)

    return match.group(1) + ATTR.sub(keep, match.group(2)) + match.group(3)


root = Path(sys.argv[1])
macros = {}
for path in root.glob('*/values*/*.xml'):
    for name, value in MACRO.findall(path.read_text(encoding='utf-8')):
        macros[name] = value.strip()


def inline(match):
    value = match.group(1)
    while value.startswith('@macro/'):
        value = macros[value[len('@macro/'):]]
    return value


for path in root.glob('*/*/*.xml'):
    text = path.read_text(encoding='utf-8')
    fixed = re.sub(r'(@macro/[A-Za-z0-9_.]+)', inline, text)
    if path.parent.name.startswith('values'):
        fixed = re.sub(r'<id\b([^>]*?)/>', r'<item type="id"\1/>', fixed)
        fixed = re.sub(r'<id\b([^>]*?)>(.*?)</id>', r'<item type="id"\1>\2</item>', fixed, flags=re.S)
        fixed = MACRO.sub('', fixed)
        fixed = re.sub(r'<dimen name="([^"]+)">([0-9.]+%)</dimen>',
                       r'<item name="\1" type="dimen" format="fraction">\2</item>', fixed)
        fixed = STYLEABLE.sub(dedupe, fixed)
    elif path.parent.name.startswith('layout'):
        fixed = fixed.replace('"@id/', '"@+id/')
    if fixed != text:
        path.write_text(fixed, encoding='utf-8')
