#!/usr/bin/env python3
"""Gives attr and anim the type ids that the library R.java files in src/main/java hold (attr 0x04, anim 0x01).

Debian's aapt v1 insists that attr is type 0x01 ("First type is not attr!"), so res/values/public.xml pins
attrs at 0x7f01EEEE and anims at 0x7f04EEEE (same entry index EEEE as in the R.java files). This script then
swaps the two type ids everywhere aapt wrote them:
  * resources.ap_: resources.arsc (type string pool order, typeSpec/type chunk ids, every reference or
    attribute value 0x7fTTEEEE, bag keys and bag parents) and every compiled XML file (resource-id map and
    typed attribute values);
  * the generated R.java files (hex literals 0x7fTTEEEE).
The order of entries inside a type is unchanged, so styleables (sorted by attr id) keep their order.
Usage: fix-res-types.py <resources.ap_> <generated R dir>
"""
import os
import re
import struct
import sys
import zipfile

PKG = 0x7f
SWAP = {0x01: 0x04, 0x04: 0x01}  # type id written by aapt -> type id of the library R.java files
TYPE_NAMES = {0x01: b'attr', 0x04: b'anim'}  # what aapt puts at those ids before the swap

RES_STRING_POOL, RES_TABLE, RES_XML = 0x0001, 0x0002, 0x0003
RES_XML_START_ELEMENT, RES_XML_CDATA, RES_XML_RESOURCE_MAP = 0x0102, 0x0104, 0x0180
RES_TABLE_PACKAGE, RES_TABLE_TYPE, RES_TABLE_TYPE_SPEC = 0x0200, 0x0201, 0x0202
REF_TYPES = (0x01, 0x02, 0x07, 0x08)  # TYPE_REFERENCE, TYPE_ATTRIBUTE, TYPE_DYNAMIC_REFERENCE, TYPE_DYNAMIC_ATTRIBUTE
NO_ENTRY = 0xFFFFFFFF


def swap_id(rid):
    if rid >> 24 == PKG and (rid >> 16) & 0xFF in SWAP:
        return (rid & 0xFF00FFFF) | (SWAP[(rid >> 16) & 0xFF] << 16)
    return rid


def fix_u32(buf, off):
    v = struct.unpack_from('<I', buf, off)[0]
    struct.pack_into('<I', buf, off, swap_id(v))


def fix_value(buf, off):
    """Res_value at off: size(u16) res0(u8) dataType(u8) data(u32)."""
    if buf[off + 3] in REF_TYPES:
        fix_u32(buf, off + 4)


def chunks(buf, start, end):
    off = start
    while off < end:
        ctype, hsize, size = struct.unpack_from('<HHI', buf, off)
        if size < 8 or off + size > end:
            raise ValueError('bad chunk at %d' % off)
        yield off, ctype, hsize, size
        off += size


def pool_string(buf, pool, idx):
    _, hsize, _, count, _, flags, sstart = struct.unpack_from('<HHIIIII', buf, pool)
    soff = struct.unpack_from('<I', buf, pool + hsize + 4 * idx)[0]
    p = pool + sstart + soff
    if flags & 0x100:  # UTF-8: u16 length, u8 length, bytes
        n = buf[p]
        p += 2 if n & 0x80 else 1
        n = buf[p]
        if n & 0x80:
            n = ((n & 0x7F) << 8) | buf[p + 1]
            p += 1
        return bytes(buf[p + 1:p + 1 + n])
    n = struct.unpack_from('<H', buf, p)[0]
    if n & 0x8000:
        n = ((n & 0x7FFF) << 16) | struct.unpack_from('<H', buf, p + 2)[0]
        p += 2
    return bytes(buf[p + 2:p + 2 + 2 * n]).decode('utf-16-le').encode()


def fix_arsc(data):
    buf = bytearray(data)
    ctype, hsize, size = struct.unpack_from('<HHI', buf, 0)
    assert ctype == RES_TABLE, 'not a resource table'
    for off, ctype, phsize, psize in chunks(buf, hsize, size):
        if ctype != RES_TABLE_PACKAGE or struct.unpack_from('<I', buf, off + 8)[0] != PKG:
            continue
        type_strings, _, key_strings = struct.unpack_from('<III', buf, off + 268)
        tpool = off + type_strings
        for tid, name in TYPE_NAMES.items():
            got = pool_string(buf, tpool, tid - 1)
            if got != name:
                raise SystemExit('fix-res-types: type 0x%02x is %r, expected %r (already fixed?)' % (tid, got, name))
        # swap the two names in the type string pool by swapping their offsets
        thsize = struct.unpack_from('<H', buf, tpool + 2)[0]
        a, b = (tpool + thsize + 4 * (t - 1) for t in sorted(SWAP))
        va, vb = struct.unpack_from('<I', buf, a)[0], struct.unpack_from('<I', buf, b)[0]
        struct.pack_into('<I', buf, a, vb)
        struct.pack_into('<I', buf, b, va)
        struct.pack_into('<I', buf, tpool + 16, struct.unpack_from('<I', buf, tpool + 16)[0] & ~1)  # not sorted
        groups = []  # [type id, [(chunk offset, size)]]: a typeSpec and the type chunks after it
        for coff, ctype, chsize, csize in chunks(buf, off + phsize, off + psize):
            if ctype == RES_TABLE_TYPE_SPEC:
                buf[coff + 8] = SWAP.get(buf[coff + 8], buf[coff + 8])
                groups.append([buf[coff + 8], []])
            elif ctype == RES_TABLE_TYPE:
                buf[coff + 8] = SWAP.get(buf[coff + 8], buf[coff + 8])
                fix_type_chunk(buf, coff, chsize)
            elif groups:
                raise SystemExit('fix-res-types: unexpected chunk 0x%x among the types' % ctype)
            if groups:
                groups[-1][1].append((coff, csize))
        # keep the typeSpec/type chunks in ascending type id order
        start = groups[0][1][0][0]
        ordered = b''.join(bytes(buf[c:c + s]) for _, cs in sorted(groups, key=lambda g: g[0]) for c, s in cs)
        buf[start:start + len(ordered)] = ordered
    return bytes(buf)


def fix_type_chunk(buf, off, hsize):
    if buf[off + 9] & 0x01:
        raise SystemExit('fix-res-types: sparse type chunks are not handled')
    count, entries_start = struct.unpack_from('<II', buf, off + 12)
    for i in range(count):
        eoff = struct.unpack_from('<I', buf, off + hsize + 4 * i)[0]
        if eoff == NO_ENTRY:
            continue
        e = off + entries_start + eoff
        esize, eflags = struct.unpack_from('<HH', buf, e)
        if eflags & 0x0001:  # FLAG_COMPLEX: ResTable_map_entry + ResTable_map[count]
            fix_u32(buf, e + 8)  # parent
            n = struct.unpack_from('<I', buf, e + 12)[0]
            maps = []
            for k in range(n):
                m = e + esize + 12 * k
                fix_u32(buf, m)
                fix_value(buf, m + 4)
                maps.append(bytes(buf[m:m + 12]))
            maps.sort(key=lambda b: struct.unpack_from('<I', b)[0])  # bags are looked up by ascending key
            buf[e + esize:e + esize + 12 * n] = b''.join(maps)
        else:
            fix_value(buf, e + esize)


def fix_xml(data):
    buf = bytearray(data)
    _, hsize, size = struct.unpack_from('<HHI', buf, 0)
    for off, ctype, chsize, csize in chunks(buf, hsize, min(size, len(buf))):
        if ctype == RES_XML_RESOURCE_MAP:
            for p in range(off + chsize, off + csize, 4):
                fix_u32(buf, p)
        elif ctype == RES_XML_START_ELEMENT:
            ext = off + chsize
            astart, asize, acount = struct.unpack_from('<HHH', buf, ext + 8)
            for k in range(acount):
                fix_value(buf, ext + astart + asize * k + 12)
        elif ctype == RES_XML_CDATA:
            fix_value(buf, off + chsize + 4)
    return bytes(buf)


def fix_apk(path):
    with zipfile.ZipFile(path) as z:
        items = [(info, z.read(info)) for info in z.infolist()]
    tmp = path + '.tmp'
    with zipfile.ZipFile(tmp, 'w') as out:
        for info, data in items:
            if info.filename == 'resources.arsc':
                data = fix_arsc(data)
            elif len(data) >= 8 and struct.unpack_from('<HH', data, 0) == (RES_XML, 8):
                data = fix_xml(data)
            out.writestr(info, data)
    os.replace(tmp, path)


def fix_java(root):
    literal = re.compile(r'0x7f0([14])([0-9a-fA-F]{4})\b')
    for dirpath, _, files in os.walk(root):
        for f in files:
            if f.endswith('.java'):
                p = os.path.join(dirpath, f)
                with open(p) as fh:
                    src = fh.read()
                new = literal.sub(lambda m: '0x7f0%d%s' % (SWAP[int(m.group(1))], m.group(2)), src)
                if new != src:
                    with open(p, 'w') as fh:
                        fh.write(new)


if __name__ == '__main__':
    if len(sys.argv) != 3:
        sys.exit('usage: fix-res-types.py <resources.ap_> <generated R dir>')
    fix_apk(sys.argv[1])
    fix_java(sys.argv[2])
